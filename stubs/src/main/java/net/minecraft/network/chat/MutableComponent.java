// Stand-in for Minecraft's MutableComponent: text with appended parts and a style.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private static Map<String, String> language;

    private final String text;
    private final Object[] args;
    private final boolean literal;
    private final List<String> appended = new ArrayList<>();
    private ChatFormatting style;

    MutableComponent(String key, Object[] args) {
        this(key, args, false);
    }

    MutableComponent(String text, Object[] args, boolean literal) {
        this.text = text;
        this.args = args == null ? new Object[0] : args;
        this.literal = literal;
    }

    public MutableComponent m_130946_(String text) {
        appended.add(text);
        return this;
    }

    public MutableComponent m_130940_(ChatFormatting style) {
        this.style = style;
        return this;
    }

    @Override
    public String getString() {
        String base = literal ? text : String.format(lang().getOrDefault(text, text).replace("%d", "%s"), args);
        return base + String.join("", appended);
    }

    @Override
    public String toString() {
        // The game's toString gives a debug form with contents, siblings and style; this gives the
        // plain text.
        return getString();
    }

    // Every assets/<namespace>/lang/en_us.json on the class path, as the game's language loads them.
    private static synchronized Map<String, String> lang() {
        if (language == null) {
            language = new HashMap<>();
            try {
                ClassLoader loader = MutableComponent.class.getClassLoader();
                // Only assets folders on the file system load: a root inside a jar gives a
                // non-file URI, which File rejects, ending in the IllegalStateException below,
                // while the game also reads lang files from jars.
                Enumeration<URL> roots = loader.getResources("assets");
                while (roots.hasMoreElements()) {
                    java.io.File dir = new java.io.File(roots.nextElement().toURI());
                    java.io.File[] namespaces = dir.listFiles();
                    for (java.io.File ns : namespaces == null ? new java.io.File[0] : namespaces) {
                        java.io.File file = new java.io.File(ns, "lang/en_us.json");
                        if (file.isFile()) {
                            try (InputStream in = file.toURI().toURL().openStream()) {
                                JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                                json.entrySet().forEach(e -> language.put(e.getKey(), e.getValue().getAsString()));
                            }
                        }
                    }
                }
            } catch (IOException | java.net.URISyntaxException | IllegalArgumentException e) {
                throw new IllegalStateException("Could not read the lang files", e);
            }
        }
        return language;
    }
}
