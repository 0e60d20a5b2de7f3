package svgpath;

import kotlin.Metadata;

import android.graphics.Path;

import kotlin.text.StringsKt;

import java.util.StringTokenizer;

import svgmodel.Point3;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = "\0\"\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\r\u0018\u00002\u00020\u0001B\u000f\u0012\u0006\u0010\u0012\u001a\u00020\u0004\u00a2\u0006\u0004\b\u0013\u0010\u0014J'\u0010\t\u001a\u00020\b2\u0006\u0010\u0003\u001a\u00020\u00022\u0006\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0007\u001a\u00020\u0006H\u0002\u00a2\u0006\u0004\b\t\u0010\nJ\u0015\u0010\f\u001a\u00020\b2\u0006\u0010\u000b\u001a\u00020\u0002\u00a2\u0006\u0004\b\f\u0010\rR\u0018\u0010\u000f\u001a\u0004\u0018\u00010\u00028\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b\t\u0010\u000eR\u0016\u0010\u0011\u001a\u00020\u00048\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\f\u0010\u0010\u00a8\u0006\u0015", d2 = {"Luc/b;", "", "Landroid/graphics/Path;", "finalPath", "", "method", "Ljava/util/StringTokenizer;", "args", "Lan/e2;", "b", "(Landroid/graphics/Path;Ljava/lang/String;Ljava/util/StringTokenizer;)V", "toPath", "a", "(Landroid/graphics/Path;)V", "Landroid/graphics/Path;", "cachedPath", "Ljava/lang/String;", "replacedValue", "originValue", "<init>", "(Ljava/lang/String;)V", "com.opensource.svgaplayer"}, k = 1, mv = {1, 4, 0})
public final class SvgPath {

    private final String replacedValue;

    private Path cachedPath;

    private Point3 point = new Point3(0f, 0f, 0f);

    public SvgPath(@NotNull String originValue) {
        boolean hasComma;
        Intrinsics.checkNotNullParameter(originValue, "originValue");
        hasComma = StringsKt.contains(originValue, ",", false);
        this.replacedValue = hasComma ? StringsKt.replace(originValue, ",", " ", false) : originValue;
    }

    // Parses up to six numeric arguments and applies one path command
    private final void applyCommand(Path path, String method, StringTokenizer stringTokenizer) {
        int index;
        float x = 0f;
        float x2 = 0f;
        float x3 = 0f;
        float x4 = 0f;
        float x5 = 0f;
        float x6 = 0f;
        try {
            index = 0;
            while (stringTokenizer.hasMoreTokens()) {
                String s = stringTokenizer.nextToken();
                Intrinsics.checkNotNullExpressionValue(s, "s");
                if ((s.length() == 0 ? 1 : 0) != 0) {
                    continue;
                } else {
                    if (index == 0) {
                        x = Float.parseFloat(s);
                    }
                    if (index == 1) {
                        x2 = Float.parseFloat(s);
                    }
                    if (index == 2) {
                        x3 = Float.parseFloat(s);
                    }
                    if (index == 3) {
                        x4 = Float.parseFloat(s);
                    }
                    if (index == 4) {
                        x5 = Float.parseFloat(s);
                    }
                    if (index == 5) {
                        x6 = Float.parseFloat(s);
                    }
                    index++;
                }
            }
        } catch (Exception ignored) {
        }

        if (Intrinsics.areEqual(method, "M")) {
            path.moveTo(x, x2);
            point = new Point3(x, x2, 0f);
        } else if (Intrinsics.areEqual(method, "m")) {
            path.rMoveTo(x, x2);
            point = new Point3(point.getX() + x, point.getY() + x2, 0f);
        }
        if (Intrinsics.areEqual(method, "L")) {
            path.lineTo(x, x2);
        } else if (Intrinsics.areEqual(method, "l")) {
            path.rLineTo(x, x2);
        }
        if (Intrinsics.areEqual(method, "C")) {
            path.cubicTo(x, x2, x3, x4, x5, x6);
        } else if (Intrinsics.areEqual(method, "c")) {
            path.rCubicTo(x, x2, x3, x4, x5, x6);
        }
        if (Intrinsics.areEqual(method, "Q")) {
            path.quadTo(x, x2, x3, x4);
        } else if (Intrinsics.areEqual(method, "q")) {
            path.rQuadTo(x, x2, x3, x4);
        }
        if (Intrinsics.areEqual(method, "H")) {
            path.lineTo(x, point.getY());
        } else if (Intrinsics.areEqual(method, "h")) {
            path.rLineTo(x, 0.0f);
        }
        if (Intrinsics.areEqual(method, "V")) {
            path.lineTo(point.getX(), x);
        } else if (Intrinsics.areEqual(method, "v")) {
            path.rLineTo(0.0f, x);
        }
        if (Intrinsics.areEqual(method, "Z")) {
            path.close();
        } else if (Intrinsics.areEqual(method, "z")) {
            path.close();
        }
    }

    public final void buildPath(@NotNull Path toPath) {
        Intrinsics.checkNotNullParameter(toPath, "toPath");
        Path cached = this.cachedPath;
        if (cached != null) {
            toPath.set(cached);
            return;
        }
        Path path = new Path();
        StringTokenizer stringTokenizer = new StringTokenizer(this.replacedValue, "MLHVCSQRAZmlhvcsqraz", true);
        String currentMethod = "";
        while (stringTokenizer.hasMoreTokens()) {
            String s = stringTokenizer.nextToken();
            Intrinsics.checkNotNullExpressionValue(s, "segment");
            if ((s.length() == 0 ? 1 : 0) != 0) {
                continue;
            } else {
                if (PathCommands.getCommands().contains(s)) {
                    if (Intrinsics.areEqual(s, "Z") || Intrinsics.areEqual(s, "z")) {
                        this.applyCommand(path, s, new StringTokenizer("", ""));
                    }
                    currentMethod = s;
                } else {
                    this.applyCommand(path, currentMethod, new StringTokenizer(s, " "));
                }
            }
        }
        this.cachedPath = path;
        toPath.set(path);
    }
}
