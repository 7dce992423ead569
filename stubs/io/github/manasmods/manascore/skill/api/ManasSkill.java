// Stand-in for ManasCore's ManasSkill.
package io.github.manasmods.manascore.skill.api;

import java.util.Set;

import net.minecraft.world.entity.LivingEntity;

public class ManasSkill {

    final Set<String> tags;

    public ManasSkill(String... tags) { this.tags = Set.of(tags); }

    public void onPressed(ManasSkillInstance instance, LivingEntity owner) { }

    public void onDamageEntity(ManasSkillInstance instance, LivingEntity owner, LivingEntity target) { }
}
