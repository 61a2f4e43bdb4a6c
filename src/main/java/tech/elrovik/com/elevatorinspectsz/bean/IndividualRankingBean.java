/*
 * Read-only row: four getters and no setters.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

/**
 * One row of the maintenance staff ranking.
 */
public class IndividualRankingBean {

    private String avatar;// 头像（相对地址）
    private String name;
    private String statcount;// 得分
    /**
     * Zero-based, so first place is 0; showing it as 1 means adding 1.
     */
    private int ranking;// 名次，从0开始

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getStatcount() {
        return statcount;
    }

    public int getRanking() {
        return ranking;
    }
}
