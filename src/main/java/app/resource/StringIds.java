package app.resource;

/** String ids by name; R here is app.resource.R, written by aapt through --extra-packages. */
public final class StringIds {
    private StringIds() {
    }

    public static final int app_name = R.string.app_name;
    public static final int text_backup = R.string.text_backup;
    public static final int text_recognize = R.string.text_recognize;
    public static final int text_scan = R.string.text_scan;
    public static final int text_code = R.string.text_code;
}
