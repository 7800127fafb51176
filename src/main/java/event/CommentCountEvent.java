package event;

/**
 * Posted on KEY_INFOR_COMMENT_COUNT when a comment's detail page closes: the comment's reply count
 * and whether its reader likes it, so the article page can update that row.
 */
public class CommentCountEvent {

    private final int count;
    private final int commentId;
    private final Boolean like;

    public CommentCountEvent(int count, int commentId, Boolean like) {
        this.count = count;
        this.commentId = commentId;
        this.like = like;
    }

    public int getCommentId() {
        return commentId;
    }

    public int getCount() {
        return count;
    }

    public int getSonNum() {
        return count;
    }

    public int getSonCount() {
        return count;
    }

    public Boolean getLike() {
        return like;
    }

    public Boolean isLiked() {
        return like;
    }
}
