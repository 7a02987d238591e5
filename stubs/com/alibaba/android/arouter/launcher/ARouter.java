package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ARouter launcher, which this host lacks in working form: ARouter finds its
 * routes in generated classes that it scans for in the app's dex files, and there are no dex files
 * here. This stand-in builds its route table from the app's own activities instead: it lists them
 * through the PackageManager (GET_ACTIVITIES, i.e. the manifest) and reads the {@code @Route(path)}
 * of each from its class file. {@code @Route} has CLASS retention, so it is not visible through
 * reflection; it is read from the class file's RuntimeInvisibleAnnotations attribute.
 * {@code build(path).withX(..).navigation(..)} starts the matching activity with those extras;
 * {@code inject(target)} runs the target's generated {@code X$$ARouter$$Autowired} class if there
 * is one.
 */
public final class ARouter {
    private static final String TAG = "ARouter";
    private static final String ROUTE = "Lcom/alibaba/android/arouter/facade/annotation/Route;";
    private static final ARouter INSTANCE = new ARouter();

    private static Application application;
    private static Map<String, Class<?>> routes;

    private ARouter() {
    }

    public static void init(Application app) {
        application = app;
        routes = null;
    }

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return new Postcard(path, routes().get(path));
    }

    public void inject(Object target) {
        ISyringe syringe;
        try {
            Class<?> c = Class.forName(target.getClass().getName() + "$$ARouter$$Autowired", true,
                    target.getClass().getClassLoader());
            syringe = (ISyringe) c.getConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            return; // the class has no autowired fields
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        syringe.inject(target);
    }

    /** No service providers are registered with this stand-in, so there is none to return. */
    public <T> T navigation(Class<? extends T> service) {
        return null;
    }

    public Object navigation(Context context, Postcard postcard, int requestCode) {
        Class<?> destination = postcard.getDestination();
        if (destination == null) {
            Log.w(TAG, "There is no route matched, path = [" + postcard.getPath() + "]");
            return null;
        }
        Context from = context == null ? application : context;
        Intent intent = new Intent(from, destination);
        intent.putExtras(postcard.getExtras());
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (requestCode >= 0 && from instanceof Activity) {
            ((Activity) from).startActivityForResult(intent, requestCode);
        } else {
            from.startActivity(intent);
        }
        return null;
    }

    private static synchronized Map<String, Class<?>> routes() {
        if (routes == null) {
            Map<String, Class<?>> table = new HashMap<>();
            try {
                PackageInfo info = application.getPackageManager()
                        .getPackageInfo(application.getPackageName(), PackageManager.GET_ACTIVITIES);
                if (info.activities != null) {
                    for (ActivityInfo activity : info.activities) {
                        String path = routePath(activity.name);
                        if (path != null) {
                            table.put(path, Class.forName(activity.name, false, ARouter.class.getClassLoader()));
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException | ClassNotFoundException | IOException e) {
                throw new IllegalStateException("ARouter route table", e);
            }
            routes = table;
        }
        return routes;
    }

    /** The path of the class's {@code @Route}, read from its class file, or null if it has none. */
    private static String routePath(String className) throws IOException {
        InputStream raw = ARouter.class.getClassLoader()
                .getResourceAsStream(className.replace('.', '/') + ".class");
        if (raw == null) {
            return null;
        }
        try (DataInputStream in = new DataInputStream(raw)) {
            in.readInt(); // magic
            in.readInt(); // minor and major version
            int count = in.readUnsignedShort();
            String[] utf8 = new String[count];
            for (int i = 1; i < count; i++) {
                int tag = in.readUnsignedByte();
                switch (tag) {
                    case 1: utf8[i] = in.readUTF(); break;
                    case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: in.readInt(); break;
                    case 5: case 6: in.readLong(); i++; break;
                    case 7: case 8: case 16: case 19: case 20: in.readUnsignedShort(); break;
                    case 15: in.readUnsignedByte(); in.readUnsignedShort(); break;
                    default: throw new IOException("constant pool tag " + tag + " in " + className);
                }
            }
            in.readUnsignedShort(); // access flags
            in.readUnsignedShort(); // this class
            in.readUnsignedShort(); // super class
            skip(in, 2 * in.readUnsignedShort()); // interfaces
            for (int members = 0; members < 2; members++) { // fields, then methods
                int n = in.readUnsignedShort();
                for (int i = 0; i < n; i++) {
                    skip(in, 6);
                    skipAttributes(in);
                }
            }
            int attributes = in.readUnsignedShort();
            for (int i = 0; i < attributes; i++) {
                String name = utf8[in.readUnsignedShort()];
                int length = in.readInt();
                if (!"RuntimeInvisibleAnnotations".equals(name)) {
                    skip(in, length);
                    continue;
                }
                int annotations = in.readUnsignedShort();
                for (int a = 0; a < annotations; a++) {
                    String type = utf8[in.readUnsignedShort()];
                    int pairs = in.readUnsignedShort();
                    for (int p = 0; p < pairs; p++) {
                        String element = utf8[in.readUnsignedShort()];
                        if (ROUTE.equals(type) && "path".equals(element)) {
                            in.readUnsignedByte(); // 's', a string constant
                            return utf8[in.readUnsignedShort()];
                        }
                        skipElementValue(in);
                    }
                }
            }
            return null;
        }
    }

    private static void skipAttributes(DataInputStream in) throws IOException {
        int n = in.readUnsignedShort();
        for (int i = 0; i < n; i++) {
            in.readUnsignedShort();
            skip(in, in.readInt());
        }
    }

    private static void skipElementValue(DataInputStream in) throws IOException {
        int tag = in.readUnsignedByte();
        switch (tag) {
            case 'e': skip(in, 4); break;
            case '@':
                in.readUnsignedShort();
                int pairs = in.readUnsignedShort();
                for (int i = 0; i < pairs; i++) {
                    in.readUnsignedShort();
                    skipElementValue(in);
                }
                break;
            case '[':
                int values = in.readUnsignedShort();
                for (int i = 0; i < values; i++) {
                    skipElementValue(in);
                }
                break;
            default: skip(in, 2); break; // constant, class
        }
    }

    private static void skip(DataInputStream in, int bytes) throws IOException {
        in.readFully(new byte[bytes]);
    }
}
