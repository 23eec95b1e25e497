package com.obbeza.free;

/**
 * Created by ViewJigsawPic; none of its screens calls a member of it yet.
 */
public class ImageHelper {
}
