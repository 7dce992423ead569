package jj.ultiamte.com.skill.genesis;

/** Where a boon's effects are emitted from. */
public enum EmissionType {
    /**
     * SELF is the only value, and Boon returns it unless overridden.
     */
    SELF
}
