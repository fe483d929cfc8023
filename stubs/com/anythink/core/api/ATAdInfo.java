// Stand-in for AnyThink's ad info handed to callbacks: carries the scenario the ad was shown under.
package com.anythink.core.api;

public class ATAdInfo {
    private final String scenario;

    public ATAdInfo(String scenario) {
        this.scenario = scenario;
    }

    public String getScenarioRewardName() {
        return scenario;
    }
}
