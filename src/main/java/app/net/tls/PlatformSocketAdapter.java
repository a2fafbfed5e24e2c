package app.net.tls;

public final class PlatformSocketAdapter extends ReflectiveSocketAdapter {
    public static final int VERSION_CODE;

    static {
        // VERSION_CODE is final and assigned only here, so it is always 0.
        VERSION_CODE = 0;
    }

    public PlatformSocketAdapter(Class cls) throws NoSuchMethodException {
        super(cls);
    }

}
