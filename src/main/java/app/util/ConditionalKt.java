package app.util;

import kotlin.Metadata;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

@Metadata(bv = {1, 0, 3}, d1 = {"\0\n\n\0\n\u0002\u0010\u000b\n\u0002\b\u0005\u001a)\u0010\u0004\u001a\u00028\0\"\u0004\b\0\u0010\0*\u0004\u0018\u00010\u00012\u0006\u0010\u0002\u001a\u00028\u00002\u0006\u0010\u0003\u001a\u00028\0\u00a2\u0006\u0004\b\u0004\u0010\u0005\u00a8\u0006\u0006"}, d2 = {"T", "", "valueTrue", "valueFalse", "a", "(Ljava/lang/Boolean;Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", "app_voicefun_productRelease"}, k = 2, mv = {1, 5, 1})
public final class ConditionalKt {
    public static final <T> T a(@Nullable Boolean value, T valueTrue, T valueFalse) {
        return Intrinsics.areEqual(value, true) ? valueTrue : valueFalse;
    }
}
