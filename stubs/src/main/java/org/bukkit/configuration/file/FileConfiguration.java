// Stands in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    private Map<?, ?> values = new LinkedHashMap<>();

    public FileConfiguration(File file) {
        if(!file.exists()) return;
        try(Reader reader = new FileReader(file)) {
            // A top-level scalar or list leaves the values empty here, whereas Bukkit's YAML
            // loader rejects it as invalid.
            if(new Yaml().load(reader) instanceof Map<?, ?> map) values = map;
        } catch(IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Object get(String path) {
        Object value = values;
        for(String key : path.split("\\.")) {
            value = value instanceof Map<?, ?> map ? map.get(key) : null;
        }
        return value;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public boolean getBoolean(String path) {
        return get(path) instanceof Boolean value && value;
    }

    public void save(File file) {
        file.getParentFile().mkdirs();
        try(Writer writer = new FileWriter(file)) {
            new Yaml().dump(values, writer);
        } catch(IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
