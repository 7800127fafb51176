package network;

import app.network.AppConfig;

/**
 * The path prefix of the app's services and the names of the chunked upload: its type (in the
 * support paths Get<type>Id, <type>Part, <type>PartEnd) and the key of the upload's id.
 */
public class ServerConfig {
    public static final String serviceHost = AppConfig.servicePrefix;
    public static final String supportType = "File";
    public static final String paramKey = "fileId";
}
