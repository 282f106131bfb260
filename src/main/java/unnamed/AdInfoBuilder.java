package unnamed;

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

/**
 * What the app is told of a loaded ad ({@link AdTask#getAdInfo()}): the network it came from, its
 * eCPM, the loader and code id that won, the position's name and the ad's type. HistoryStore keeps a
 * list of them as JSON.
 */
public class AdInfoBuilder {
    private String source;
    private double ecpm;
    private String category;
    private String label;
    private String name;
    private AInfoAdSourceType sourceType;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public AInfoAdSourceType getSourceType() {
        return sourceType;
    }

    public void setSourceType(AInfoAdSourceType sourceType) {
        this.sourceType = sourceType;
    }
}
