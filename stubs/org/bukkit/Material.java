// Stands in for the Bukkit server API.
package org.bukkit;

public enum Material
{
	/**
	 * Bukkit knows far more materials.
	 */
	AIR(0), STONE(1), GRASS(2), DIRT(3), COBBLESTONE(4), WOOL(35), DIAMOND(264), DIAMOND_SWORD(276);

	private final int id;

	Material(int id)
	{
		this.id = id;
	}

	public static Material getMaterial(int id)
	{
		for (Material material : values())
		{
			if (material.id == id)
				return material;
		}
		return null;
	}
}
