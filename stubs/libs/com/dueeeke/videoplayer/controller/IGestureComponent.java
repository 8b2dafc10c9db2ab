// Stand-in for DKVideoPlayer (com.dueeeke.videoplayer.controller.IGestureComponent): a component told about slides.
package com.dueeeke.videoplayer.controller;

public interface IGestureComponent extends IControlComponent {
    void onStartSlide();

    void onStopSlide();

    void onPositionChange(int slidePosition, int currentPosition, int duration);
}
