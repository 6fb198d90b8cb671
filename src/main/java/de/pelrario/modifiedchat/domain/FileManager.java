/*
 * Reads and writes the chat settings in a YAML file under plugins/ModifiedChat, resolved against
 * the working directory. Every getter reloads the file before reading, and every setter reloads,
 * sets one key and saves, so edits made on disk are picked up on the next call. A missing file is
 * created on load with a default and an operator style, a color switch and a color permission.
 */
package de.pelrario.modifiedchat.domain;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileManager {

    private YamlConfiguration loader;
    private File file;

    public FileManager(String fileName) {
        file = new File("plugins/ModifiedChat", fileName);
        loader = YamlConfiguration.loadConfiguration(file);
    }

    /**
     * Only a missing file triggers writing the defaults; other read errors and YAML parse errors
     * are only printed to the error stream.
     */
    public void load() {
        try {
            loader.load(file);
        } catch (FileNotFoundException e) {
            loader.set("installed", true);
            loader.set("chat.style.default", "%DISPLAYNAME% &8>> &7%MESSAGE%");
            loader.set("chat.style.op", "&4&l%NAME% &8>> &c&l%MESSAGE%");
            loader.set("chat.colors.allowed", true);
            loader.set("chat.colors.permission", "chat.color");
            save();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InvalidConfigurationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike load, this overwrites all five keys even when the file exists, which discards custom
     * styles.
     */
    public void setDefault() {
        load();
        loader.set("installed", true);
        loader.set("chat.style.default", "%DISPLAYNAME% &8>> &7%MESSAGE%");
        loader.set("chat.style.op", "&4&l%NAME% &8>> &c&l%MESSAGE%");
        loader.set("chat.colors.allowed", true);
        loader.set("chat.colors.permission", "chat.color");
        save();
    }

    public String getChatStyleDefault() {
        load();
        return loader.getString("chat.style.default");
    }

    public void setChatStyleDefault(String v) {
        load();
        loader.set("chat.style.default", v);
        save();
    }

    public String getChatStyleOperator() {
        load();
        return loader.getString("chat.style.op");
    }

    public void setChatStyleOperator(String v) {
        load();
        loader.set("chat.style.op", v);
        save();
    }

    public Boolean getChatColorsAllowed() {
        load();
        // getBoolean yields false when the key is absent, which turns coloring off.
        return loader.getBoolean("chat.colors.allowed");
    }

    public void setChatColorsAllowed(Boolean v) {
        load();
        loader.set("chat.colors.allowed", v);
        save();
    }

    public String getChatColorsPermission() {
        load();
        return loader.getString("chat.colors.permission");
    }

    public void setChatColorsPermission(String v) {
        load();
        loader.set("chat.colors.permission", v);
        save();
    }

    /**
     * Failures are printed, not thrown, so callers cannot tell whether the write succeeded.
     */
    public void save() {
        try {
            loader.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
