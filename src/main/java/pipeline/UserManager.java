package pipeline;

public class UserManager {

    public void loginUser() {
    }

    public void logoutUser() {
    }

    public void registerUser() {
    }

    public void removeUser() {
    }

    public void updateUser() {
    }
}
