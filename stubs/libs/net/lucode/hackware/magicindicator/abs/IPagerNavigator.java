// Stands in for MagicIndicator (net.lucode.hackware.magicindicator.abs.IPagerNavigator), which no registry
// serves: what a MagicIndicator shows, told about the pager's scrolling.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();
}
