// Stand-in for Fabric Loader's FabricLoader: reads each fabric.mod.json on the class path, loads
// the mod's English translations, gives the config directory (config under the game directory,
// the working directory) and the mods' entrypoints, each made once. Mixins are applied by
// net.fabricmc.loader.impl.launch.MixinClassLoader.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2561;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private final List<JsonObject> mods = new ArrayList<>();
    private final Map<String, List<Object>> entrypoints = new HashMap<>();

    private FabricLoader() {
        ClassLoader loader = FabricLoader.class.getClassLoader();
        try {
            for (URL url : Collections.list(loader.getResources("fabric.mod.json"))) {
                JsonObject mod = read(url);
                mods.add(mod);
                // Translations are read here only in this stub; Fabric Loader loads none, and the
                // game reads them through its own resource loading.
                URL language = loader.getResource("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
                if (language != null) {
                    read(language).entrySet().forEach(entry -> class_2561.LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
                }
            }
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        return Path.of("config").toAbsolutePath();
    }

    public synchronized <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<Object> made = entrypoints.computeIfAbsent(key, name -> {
            List<Object> instances = new ArrayList<>();
            for (JsonObject mod : mods) {
                JsonElement classes = mod.has("entrypoints") ? mod.getAsJsonObject("entrypoints").get(name) : null;
                if (classes != null) {
                    // Each entry is read as a plain class name; Fabric also accepts an object with
                    // adapter and value, and method or field references written after ::.
                    classes.getAsJsonArray().forEach(className -> instances.add(make(className.getAsString())));
                }
            }
            return instances;
        });
        return made.stream().map(type::cast).toList();
    }

    private static Object make(String className) {
        try {
            return Class.forName(className).getConstructor().newInstance();
        } catch (ReflectiveOperationException exception) {
            throw new IllegalStateException("Cannot make entrypoint " + className, exception);
        }
    }

    private static JsonObject read(URL url) throws IOException {
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
