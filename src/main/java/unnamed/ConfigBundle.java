package unnamed;

import java.util.List;

/** Tag, host and id lists of a config as ConfigParser.parseBundle reads them. */
public class ConfigBundle {
    public List<String> tags;
    public List<String> hosts;
    public List<String> ids;
}
