// Stand-in for the host (Minecraft 1.21.1): the recipe book category of a recipe.
package net.minecraft.data.recipes;

public enum RecipeCategory {
    MISC, TOOLS, DECORATIONS
}
