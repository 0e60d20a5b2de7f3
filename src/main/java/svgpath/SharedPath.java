package svgpath;

import kotlin.Metadata;

import android.graphics.Path;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = "\0\b\n\u0002\u0018\u0002\n\u0002\b\u0005\"\u0019\u0010\u0004\u001a\u00020\08\u0006@\u0006\u00a2\u0006\f\n\u0004\b\u0001\u0010\u0002\u001a\u0004\b\u0001\u0010\u0003\u00a8\u0006\u0005", d2 = {"Landroid/graphics/Path;", "a", "Landroid/graphics/Path;", "()Landroid/graphics/Path;", "sharedPath", "com.opensource.svgaplayer"}, k = 2, mv = {1, 4, 0})
public final class SharedPath {

    @NotNull
    private static final Path sharedPath;

    static {
        Path path = new Path();
        sharedPath = path;
    }

    @NotNull
    public static final Path getSharedPath() {
        return SharedPath.sharedPath;
    }
}
