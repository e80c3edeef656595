package architectury_inject_fallwarn_common_adbe0b27f2074894966bec49fa7b04f1_98540ddb8be26a96a47509c487c7c6add290fc9370d570ba04d67fd345ca7f65common010devjar;

/**
 * Reports the loader this build targets.
 */
public final class PlatformMethods {

    public static String getCurrentTarget() {
        // Returns the same literal on every call, so callers can compare against it directly.
        return "forge";
    }
}
