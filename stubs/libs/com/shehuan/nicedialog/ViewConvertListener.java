// Stands in for NiceDialog (com.shehuan.nicedialog.ViewConvertListener): fills in a dialog's views
// once its layout is inflated.
package com.shehuan.nicedialog;

public abstract class ViewConvertListener {

    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
