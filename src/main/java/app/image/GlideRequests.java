package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import e.j0_2;
import e.j_2;
import e.k0_2;
import e.o0_2;
import e.s_2;

import i6.m_2;

import java.io.File;
import java.net.URL;

import k5.o_2;

import l6.g_2;

/**
 * Request manager whose factory and loading methods return GlideRequest and GlideRequests, so
 * callers can chain calls without casting.
 */
public class GlideRequests extends o_2 {
    public GlideRequests(@j0_2 k5.f_2 glide, @j0_2 i6.h_2 lifecycle,
                         @j0_2 m_2 requestManagerTreeNode, @j0_2 Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    public void X(@j0_2 l6.h_2 options) {
        // Options that are not already this project's options type are wrapped by applying them
        // onto a fresh GlideRequestOptions, so the stored options always have that type.
        if (options instanceof GlideRequestOptions) {
            super.X(options);
        } else {
            super.X(new GlideRequestOptions()
                    .a(options));
        }
    }

    @j0_2
    @Override
    public GlideRequests t(g_2<Object> requestListener) {
        // The superclass returns itself, so the cast to this type only narrows the return for
        // chaining.
        return (GlideRequests) super.t(requestListener);
    }

    @j0_2
    @Override
    public synchronized GlideRequests u(
            @j0_2 l6.h_2 requestOptions) {
        // Synchronized like the superclass method it overrides; the result is this same manager.
        return (GlideRequests) super.u(requestOptions);
    }

    @j0_2
    @Override
    @j_2
    public <ResourceType> GlideRequest<ResourceType> v(
            @j0_2 Class<ResourceType> resourceClass) {
        // Every typed request is created here, which is why the casts in the other overrides hold;
        // the fields d and e of the superclass are passed unchanged.
        return new GlideRequest<>(d, this, resourceClass, e);
    }

    @j0_2
    @Override
    @j_2
    public GlideRequest<Bitmap> w() {
        // The cast is valid only because v builds a GlideRequest, which the superclass uses for
        // typed requests.
        return (GlideRequest<Bitmap>) super.w();
    }

    @j0_2
    @Override
    @j_2
    public GlideRequest<Drawable> x() {
        return (GlideRequest<Drawable>) super.x();
    }

    @j0_2
    @Override
    @j_2
    public GlideRequest<File> y() {
        return (GlideRequest<File>) super.y();
    }

    @j0_2
    @Override
    @j_2
    public GlideRequest<g6.c_2> z() {
        return (GlideRequest<g6.c_2>) super.z();
    }

    @j0_2
    @Override
    @j_2
    public GlideRequest<File> C(@k0_2 Object obj) {
        return (GlideRequest<File>) super.C(obj);
    }

    @j0_2
    @Override
    @j_2
    public GlideRequest<File> D() {
        return (GlideRequest<File>) super.D();
    }

    @j0_2
    @Override
    @j_2
    public GlideRequest<Drawable> k(@k0_2 Bitmap bitmap) {
        return (GlideRequest<Drawable>) super.k(bitmap);
    }

    @j0_2
    @Override
    @j_2
    public GlideRequest<Drawable> i(@k0_2 Drawable drawable) {
        return (GlideRequest<Drawable>) super.i(drawable);
    }

    @j0_2
    @Override
    @j_2
    public GlideRequest<Drawable> f(@k0_2 Uri uri) {
        return (GlideRequest<Drawable>) super.f(uri);
    }

    @j0_2
    @Override
    @j_2
    public GlideRequest<Drawable> h(@k0_2 File file) {
        return (GlideRequest<Drawable>) super.h(file);
    }

    @j0_2
    @Override
    @j_2
    public GlideRequest<Drawable> n(@k0_2 @o0_2 @s_2 Integer resourceId) {
        return (GlideRequest<Drawable>) super.n(resourceId);
    }

    @j0_2
    @Override
    @j_2
    public GlideRequest<Drawable> m(@k0_2 Object obj) {
        return (GlideRequest<Drawable>) super.m(obj);
    }

    @j0_2
    @Override
    @j_2
    public GlideRequest<Drawable> s(@k0_2 String obj) {
        return (GlideRequest<Drawable>) super.s(obj);
    }

    @Override
    @Deprecated
    @j_2
    public GlideRequest<Drawable> e(@k0_2 URL url) {
        return (GlideRequest<Drawable>) super.e(url);
    }

    @j0_2
    @Override
    @j_2
    public GlideRequest<Drawable> g(@k0_2 byte[] model) {
        return (GlideRequest<Drawable>) super.g(model);
    }

    @j0_2
    @Override
    public synchronized GlideRequests W(
            @j0_2 l6.h_2 defaultRequestOptions) {
        return (GlideRequests) super.W(defaultRequestOptions);
    }
}
