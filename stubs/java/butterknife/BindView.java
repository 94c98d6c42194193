// Stand-in for ButterKnife's @BindView annotation (com.jakewharton:butterknife 8+), which the served
// ButterKnife 7.0.1 (whose ButterKnife.Finder/ViewBinder the checked-in $$ViewBinder classes use) lacks.
// Like @Bind, it only marks the field; the class's $$ViewBinder does the binding.
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface BindView {
    int value();
}
