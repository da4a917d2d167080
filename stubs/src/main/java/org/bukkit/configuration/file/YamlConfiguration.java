// Stand-in (stubs/) for the Bukkit API: the top-level keys of a YAML file, which SnakeYAML reads and writes.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
    private Map<String, Object> values = new LinkedHashMap<>();

    /** An empty or unreadable file gives an empty configuration. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try (FileReader reader = new FileReader(file)) {
            Map<String, Object> values = new Yaml().load(reader);
            if (values != null) config.values = values;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return config;
    }

    public Object get(String key) {
        return values.get(key);
    }

    public void set(String key, Object value) {
        values.put(key, value);
    }

    public void save(File file) throws IOException {
        try (FileWriter writer = new FileWriter(file)) {
            new Yaml().dump(values, writer);
        }
    }
}
