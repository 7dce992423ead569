package jj.ultiamte.com.skill.registry;

/** A keyword of a vessel's profile, with the level at which it resolves. */
public enum SkillKeyword {
    /**
     * The threshold is inclusive: level 5 resolves and level 4 does not.
     */
    EP_STEAL(5);

    private final int threshold;

    SkillKeyword(int threshold) {
        this.threshold = threshold;
    }

    public int getThreshold() { return threshold; }
}
