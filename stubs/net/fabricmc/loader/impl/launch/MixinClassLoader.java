// Stand-in for Fabric Loader's Knot class loader. Given as the JVM's system class loader
// (-Djava.system.class.loader), it defines every class but the platform's, Mixin's, ASM's and its
// own, and passes their bytes through Mixin's transformer so that the mods' mixins apply.
package net.fabricmc.loader.impl.launch;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.List;

public final class MixinClassLoader extends ClassLoader {
    private static final List<String> PARENT_PREFIXES = List.of("java.", "javax.", "jdk.", "sun.",
            "org.spongepowered.", "org.objectweb.", MixinClassLoader.class.getPackageName() + ".");

    static {
        registerAsParallelCapable();
    }

    public MixinClassLoader(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (PARENT_PREFIXES.stream().anyMatch(name::startsWith)) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded == null) {
                byte[] bytes = MixinService.transform(name, readClassBytes(getParent(), name));
                loaded = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) {
                resolveClass(loaded);
            }
            return loaded;
        }
    }

    static byte[] readClassBytes(ClassLoader source, String name) throws ClassNotFoundException {
        try (InputStream in = source.getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) {
                throw new ClassNotFoundException(name);
            }
            return in.readAllBytes();
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }
}
