// Stand-in for androidx.annotation.RecentlyNonNull, which no served jar holds: a plain marker.
package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNonNull {
}
