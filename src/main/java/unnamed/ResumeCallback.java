package unnamed;

/**
 * Told when the screen resumes.
 */
public interface ResumeCallback {
	void onResume();
}
