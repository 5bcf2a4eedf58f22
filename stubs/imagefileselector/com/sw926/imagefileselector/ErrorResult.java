// Stand-in for ImageFileSelector's ErrorResult: not the real library (it is not served here).
package com.sw926.imagefileselector;

public enum ErrorResult {
    permissionDenied,
    canceled,
    error
}
