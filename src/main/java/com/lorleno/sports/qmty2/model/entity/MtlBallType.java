package com.lorleno.sports.qmty2.model.entity;

/** The texts of a material's pick and result, as the server sends them. */
public class MtlBallType {

    /** A pick or a result: win, draw, lose. */
    public interface PreResultType {
        String WIN = "胜";
        String DRAW = "平";
        String LOSE = "负";
    }

    /** A result that returns the stake (push). */
    public interface ResultType {
        String RUN = "走";
    }

    /** The sides of an over/under play. */
    public interface HeadType {
        String BIG = "大";
        String SMALL = "小";
    }
}
