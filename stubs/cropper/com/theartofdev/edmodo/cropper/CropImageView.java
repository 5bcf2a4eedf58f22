// Stand-in for Android-Image-Cropper's CropImageView: not the real library (it is not served here).
// Only the options the app sets are kept; CropImageActivity does the cropping.
package com.theartofdev.edmodo.cropper;

public class CropImageView {

    public enum Guidelines {
        OFF
    }

    public enum CropShape {
        OVAL
    }
}
