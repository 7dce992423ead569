// Stand-in for ManasCore's ManasSkillInstance.
package io.github.manasmods.manascore.skill.api;

public class ManasSkillInstance {

    public boolean temporary;
    private final ManasSkill skill;
    private int mastery;

    public ManasSkillInstance(ManasSkill skill) { this.skill = skill; }

    public ManasSkill getSkill() { return skill; }

    public boolean isTemporarySkill() { return temporary; }

    public int getMastery() { return mastery; }

    public void setMastery(int mastery) { this.mastery = mastery; }

    public boolean is(String tag) { return skill.tags.contains(tag); }
}
