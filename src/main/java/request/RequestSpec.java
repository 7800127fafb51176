package request;

import java.util.Map;

/**
 * Where the domain switcher fetches its domain list: host, path and query parameters.
 */
public interface RequestSpec {
    String getPath();

    String getHost();

    Map<String, String> getParams();
}
