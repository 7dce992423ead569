// Stand-in for ManasCore's SkillStorage.
package io.github.manasmods.manascore.skill.impl;

import io.github.manasmods.manascore.skill.api.ManasSkill;
import io.github.manasmods.manascore.skill.api.ManasSkillInstance;

import java.util.Collection;
import java.util.LinkedHashMap;

public class SkillStorage extends LinkedHashMap<ManasSkill, ManasSkillInstance> {

    public Collection<ManasSkillInstance> getLearnedSkills() { return values(); }
}
