package com.mivorio.dev660523.app799490;

import com.bumptech.glide.f_2;
import com.bumptech.glide.load.DecodeFormat;

public class GlideConfiguration implements com.bumptech.glide.d.a {
    @Override
    public final void a(f_2 builder) {

        // Decode images with the ARGB_8888 format.
        builder.g = DecodeFormat.PREFER_ARGB_8888;
    }
}
