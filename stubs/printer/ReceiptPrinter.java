package printer;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Stand-in for the receipt printer, a device: each receipt's lines go to the log and, in place of
 * paper, to the file receipt.txt in the app's files dir, which holds the last receipt printed.
 */
public class ReceiptPrinter {
    public static final String FILE = "receipt.txt";

    public static void print(Context context, List<String> lines) throws IOException {
        String receipt = String.join("\n", lines) + "\n";
        Log.i("ReceiptPrinter", receipt);
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), FILE))) {
            out.write(receipt.getBytes(StandardCharsets.UTF_8));
        }
    }
}
