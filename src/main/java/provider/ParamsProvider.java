package provider;

import java.util.Map;

/**
 * Builds the query parameters for a request the domain switcher makes to the given URL.
 */
public interface ParamsProvider {
    Map<String, String> buildParams(String url);
}
