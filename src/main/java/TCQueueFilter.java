/*
 * Accepts only names ending in .TCC or .tcc.
 */
import java.io.File;
import java.io.FilenameFilter;

class TCQueueFilter implements FilenameFilter {
	public boolean accept(File dir, String name) {
		return (name.endsWith(".TCC") || name.endsWith(".tcc"));
	}
}
