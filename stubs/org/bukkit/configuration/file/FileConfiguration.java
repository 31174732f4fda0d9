// Stands in for the Bukkit server API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration
{
	/**
	 * Keys are whole paths, so dotted paths are not split into nested sections as in Bukkit.
	 */
	private Map<String, Object> values = new LinkedHashMap<String, Object>();

	public Object get(String path)
	{
		return values.get(path);
	}

	public void set(String path, Object value)
	{
		values.put(path, value);
	}

	public String getString(String path)
	{
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public void load(File file) throws IOException
	{
		try (Reader reader = Files.newBufferedReader(file.toPath()))
		{
			Map<String, Object> loaded = new Yaml().load(reader);
			if (loaded != null)
				values = loaded;
		}
	}

	public void save(File file) throws IOException
	{
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = Files.newBufferedWriter(file.toPath()))
		{
			new Yaml(options).dump(values, writer);
		}
	}
}
