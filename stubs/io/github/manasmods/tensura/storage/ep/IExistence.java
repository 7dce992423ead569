// Stand-in for Tensura's IExistence.
package io.github.manasmods.tensura.storage.ep;

public class IExistence {

    private double ep;

    public double getEP() { return ep; }

    public void setEP(double ep) { this.ep = ep; }
}
