/*
 * Has no state or behaviour; the image view just stores one.
 */
package com.galteno.imgcropping;

public class FrameInfo {
}
