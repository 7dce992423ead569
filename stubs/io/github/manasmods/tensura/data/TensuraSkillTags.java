// Stand-in for Tensura's TensuraSkillTags.
package io.github.manasmods.tensura.data;

public interface TensuraSkillTags {
    String EXTRA_SKILLS = "extra_skills";
    String COMMON_SKILLS = "common_skills";
    String MAGIC = "magic";
    String COPIABLE_MAGIC = "copiable_magic";
    String SPIRITUAL_MAGIC = "spiritual_magic";
}
