// Stands in for NiceDialog (com.shehuan.nicedialog.NiceDialog): the concrete dialog the app builds with init().
package com.shehuan.nicedialog;

public class NiceDialog extends BaseNiceDialog {

    public static NiceDialog init() {
        return new NiceDialog();
    }
}
