/*
 * Glide module that sends every GlideUrl image fetch through an OkHttp client. That client comes
 * from MathUtil.getClient(), so network image loads share its settings. Builder options stay at
 * Glide defaults, and manifest module scanning is turned off.
 */
package com.lorvovex.voicefun.base.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import app.image.MathUtil;

@GlideModule
public class MyGlideModule extends AppGlideModule {
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // replace (rather than append) drops Glide's default GlideUrl loader, so no image request
        // bypasses this OkHttp client.
        registry.replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(MathUtil.getClient()));
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {

    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from scanning the manifest for older-style modules, so this
        // annotated module is the only configuration source.
        return false;
    }
}
