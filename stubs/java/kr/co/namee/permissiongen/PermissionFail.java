/*
 * Stand-in for PermissionGen's PermissionFail (PermissionGen is not served by any registry
 * here): marks the method PermissionGen calls when the permissions of requestCode are refused.
 */
package kr.co.namee.permissiongen;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionFail {
    int requestCode();
}
