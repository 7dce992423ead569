// Stand-in for Tensura's SkillUtils.
package io.github.manasmods.tensura.ability;

import io.github.manasmods.manascore.skill.api.ManasSkill;
import io.github.manasmods.manascore.skill.api.SkillAPI;

import net.minecraft.world.entity.Entity;

public class SkillUtils {

    public static boolean hasSkill(Entity entity, ManasSkill skill) { return SkillAPI.getSkillsFrom(entity).containsKey(skill); }
}
