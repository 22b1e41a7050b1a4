// Stand-in for Minecraft's Component: a translation key, its formatting and its en_us text.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.ChatFormatting;

public class Component {
    private static final Map<String, Map<String, String>> LANGUAGES = new HashMap<>();
    private final String key;
    /**
     * Styling here is a single ChatFormatting, not Minecraft's Style.
     */
    protected ChatFormatting style;

    Component(String key, ChatFormatting style) {
        this.key = key;
        this.style = style;
    }

    /**
     * A new component gets a null style here, where real components start with an empty style.
     */
    public static MutableComponent m_237115_(String key) { return new MutableComponent(key, null); }
    public MutableComponent m_6881_() { return new MutableComponent(key, style); }
    public String getKey() { return key; }
    public ChatFormatting getStyle() { return style; }

    // the namespace of a key such as message.<namespace>.name picks assets/<namespace>/lang/en_us.json
    public String getString() {
        return LANGUAGES.computeIfAbsent(key.split("\\.")[1], Component::load).getOrDefault(key, key);
    }

    private static Map<String, String> load(String namespace) {
        InputStream in = Component.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
        if (in == null) return Map.of();
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, new TypeToken<Map<String, String>>() {}.getType());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
