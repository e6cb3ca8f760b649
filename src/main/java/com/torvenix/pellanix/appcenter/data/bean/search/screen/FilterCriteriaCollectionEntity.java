package com.torvenix.pellanix.appcenter.data.bean.search.screen;

import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.TagType;
import com.torvenix.pellanix.basecommons.bean.GameCharacteristicEntity;
import java.util.List;

/** The filters of a game list: tags, feature properties, package-size ranges and the tags visited lately. */
public class FilterCriteriaCollectionEntity {
    private List<GameClassifyEntity> gameTags;
    private List<GameCharacteristicEntity> featureProperties;
    private List<RecentVisit> recentVisits;
    private List<GameSizeEntity> filterSizes;

    public List<GameSizeEntity> getFilterSizes() {
        return filterSizes;
    }

    public void setFilterSizes(List<GameSizeEntity> filterSizes) {
        this.filterSizes = filterSizes;
    }

    public List<GameClassifyEntity> getGameTags() {
        return gameTags;
    }

    public void setGameTags(List<GameClassifyEntity> gameTags) {
        this.gameTags = gameTags;
    }

    public List<GameCharacteristicEntity> getFeatureProperties() {
        return featureProperties;
    }

    public void setFeatureProperties(List<GameCharacteristicEntity> featureProperties) {
        this.featureProperties = featureProperties;
    }

    public List<RecentVisit> getRecentVisits() {
        return recentVisits;
    }

    public void setRecentVisits(List<RecentVisit> recentVisits) {
        this.recentVisits = recentVisits;
    }

    public static class RecentVisit {
        private int type;
        private long targetId;
        private String targetName;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public long getTargetId() {
            return targetId;
        }

        public void setTargetId(long targetId) {
            this.targetId = targetId;
        }

        public String getTargetName() {
            return targetName;
        }

        public void setTargetName(String targetName) {
            this.targetName = targetName;
        }

        /** Type 2 is a feature property, anything else a game tag. */
        public TagType tagType() {
        return type == 2 ? TagType.FEATURE : TagType.TAG;
        }
    }
}
