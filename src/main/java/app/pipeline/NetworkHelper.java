package app.pipeline;

public class NetworkHelper {

    public void assistTenth() {
    }

    public void assistThird() {
    }

    public void assistThirtyFifth() {
    }

    public void assistTwentySecond() {
    }

    public void attach() {
    }

    public void attachNetwork() {
    }

    public void authorize() {
    }

    public void awaitResponse() {
    }

    public void checkConnectivity() {
    }

    public void close() {
    }

    public void closeConnection() {
    }

    public void closeNetwork() {
    }

    public void closeTransport() {
    }

    public void configure() {
    }

    public void connect() {
    }

    public void connectNetwork() {
    }

    public void detectNetwork() {
    }

    public void disconnect() {
    }

    public void disconnectNetwork() {
    }

    public void doFirst() {
    }

    public void doFourteenth() {
    }

    public void doSixth() {
    }

    public void doThird() {
    }

    public void doTwelfth() {
    }

    public void download() {
    }

    public void encodeRequest() {
    }

    public void fetch() {
    }

    public void fetchHeaders() {
    }

    public void flush() {
    }

    public void flushQueue() {
    }

    public void flushStream() {
    }

    public void handleResponse() {
    }

    public void initClient() {
    }

    public void initRequest() {
    }

    public void joinRequests() {
    }

    public void logStats() {
    }

    public void negotiateProtocol() {
    }

    public void openConnection() {
    }

    public void openNetwork() {
    }

    public void openSocket() {
    }

    public void openStream() {
    }

    public void openTransport() {
    }

    public void parse() {
    }

    public void parseResponse() {
    }

    public void ping() {
    }

    public void pingHost() {
    }

    public void pingNetwork() {
    }

    public void prepare() {
    }

    public void prepareRequest() {
    }

    public void readResponse() {
    }

    public void readStream() {
    }

    public void receive() {
    }

    public void receiveNetwork() {
    }

    public void receiveResponse() {
    }

    public void reconnect() {
    }

    public void refreshRoutes() {
    }

    public void release() {
    }

    public void reportStatus() {
    }

    public void reset() {
    }

    public void resetNetwork() {
    }

    public void resetTimeouts() {
    }

    public void retry() {
    }

    public void retryConnect() {
    }

    public void retryNetwork() {
    }

    public void retryRequest() {
    }

    public void send() {
    }

    public void sendNetwork() {
    }

    public void sendPacket() {
    }

    public void sendRequest() {
    }

    public void setUp() {
    }

    public void shutdown() {
    }

    public void start() {
    }

    public void stepOne() {
    }

    public void stepTwentyNine() {
    }

    public void stepTwentySeven() {
    }

    public void stop() {
    }

    public void upload() {
    }

    public void verifyNetwork() {
    }

    public void waitForResponse() {
    }

    public void writeStream() {
    }
}
