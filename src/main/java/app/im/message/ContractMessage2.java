package app.im.message;

/**
 * A contract request was rejected; name is the applicant's name from message_extern, parsed as
 * in ContractMessage.
 */
public class ContractMessage2 extends ContractMessage {

    public ContractMessage2(String jsonStr) {
        super(jsonStr);
    }
}
